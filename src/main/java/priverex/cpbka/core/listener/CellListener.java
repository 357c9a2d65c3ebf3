/*
 * One click callback. CellEventListener fills position with Tangram's event type.
 */
package priverex.cpbka.core.listener;

import android.view.View;

import com.tmall.wireless.tangram.structure.BaseCell;

public interface CellListener {
    void onCellClick(View view, BaseCell cell, int position);
}
