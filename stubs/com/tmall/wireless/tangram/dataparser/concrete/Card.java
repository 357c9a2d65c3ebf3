// Stand-in for the Tangram card engine (the registry's Tangram is built on the support RecyclerView):
// a card parsed from card JSON, holding its cells.
package com.tmall.wireless.tangram.dataparser.concrete;

import com.tmall.wireless.tangram.structure.BaseCell;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Card {
    private final JSONObject json;
    private final Runnable onChange;
    private final List<BaseCell> cells = new ArrayList<>();

    /** Made by the engine; onChange makes the engine show the current cells again. */
    public Card(JSONObject json, Runnable onChange) {
        this.json = json == null ? new JSONObject() : json;
        this.onChange = onChange;
    }

    public String a(String key) {
        return json.optString(key, "");
    }

    public void a(List<BaseCell> list) {
        if (list == null) return;
        for (BaseCell cell : list) {
            cell.parent = this;
            cell.j = cells.size();
            cells.add(cell);
        }
    }

    public void n() {
        cells.clear();
    }

    public void m() {
        if (onChange != null) onChange.run();
    }

    public List<BaseCell> getCells() {
        return cells;
    }
}
