// Stand-in for the Tangram card engine (the registry's Tangram is built on the support RecyclerView):
// what the engine's e() returns; c() gives the cards now shown.
package com.tmall.wireless.tangram.core.adapter;

import com.tmall.wireless.tangram.dataparser.concrete.Card;

import java.util.List;

public interface GroupBasicAdapter {
    List<Card> c();
}
