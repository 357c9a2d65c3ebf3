// Stand-in for the Tangram card engine (the registry's Tangram is built on the support RecyclerView):
// receives clicks on cell views.
package com.tmall.wireless.tangram.support;

import android.view.View;

import com.tmall.wireless.tangram.structure.BaseCell;

public class SimpleClickSupport {
    public void defaultClick(View targetView, BaseCell cell, int eventType) {
    }
}
