// Stand-in for the Tangram card engine (the registry's Tangram is built on the support RecyclerView):
// a cell view implementing this is handed its cell on bind.
package com.tmall.wireless.tangram.structure.view;

import com.tmall.wireless.tangram.structure.BaseCell;

public interface ITangramViewLifeCycle {
    /**
     * Only postBindView here; Tangram's interface also declares cellInited and postUnBindView.
     */
    void postBindView(BaseCell cell);
}
