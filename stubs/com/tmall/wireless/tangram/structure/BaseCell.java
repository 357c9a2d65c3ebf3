// Stand-in for the Tangram card engine (the registry's Tangram is built on the support RecyclerView):
// one cell of a card; its type, its position in the card and its JSON.
package com.tmall.wireless.tangram.structure;

import com.tmall.wireless.tangram.dataparser.concrete.Card;

import org.json.JSONObject;

public class BaseCell {
    public String f = "";
    public int j;
    public JSONObject extras = new JSONObject();
    public Card parent;

    public boolean a(String key) {
        return extras.has(key);
    }

    public String i(String key) {
        return extras.optString(key, "");
    }

    public int d(String key) {
        return extras.optInt(key);
    }
}
