// Stand-in for the Tangram card engine (the registry's Tangram is built on the support RecyclerView):
// the paged list card, made for card type "container-waterfall".
package com.tmall.wireless.tangram.structure.card;

import com.tmall.wireless.tangram.dataparser.concrete.Card;

import org.json.JSONObject;

public class w extends Card {
    public w(JSONObject json, Runnable onChange) {
        super(json, onChange);
    }
}
