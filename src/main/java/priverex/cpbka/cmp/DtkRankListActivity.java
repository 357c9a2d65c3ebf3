package priverex.cpbka.cmp;

import priverex.cpbka.core.base.ExtrasActivity;

/**
 * The goods rank list.
 */
public class DtkRankListActivity extends ExtrasActivity {
}
