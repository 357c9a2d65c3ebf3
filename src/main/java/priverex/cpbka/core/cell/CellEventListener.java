/*
 * Adapts Tangram's click support to CellListener: every click goes through defaultClick to the one
 * listener given at construction.
 */
package priverex.cpbka.core.cell;

import android.view.View;

import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.support.SimpleClickSupport;

import priverex.cpbka.core.listener.CellListener;

/**
 * Hands every cell click to the listener.
 */
public class CellEventListener extends SimpleClickSupport {
    private final CellListener listener;

    public CellEventListener(CellListener listener) {
        this.listener = listener;
    }

    @Override
    public void defaultClick(View targetView, BaseCell cell, int eventType) {
        // eventType is passed in the listener's position parameter.
        listener.onCellClick(targetView, cell, eventType);
    }
}
