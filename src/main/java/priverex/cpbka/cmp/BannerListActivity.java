package priverex.cpbka.cmp;

import priverex.cpbka.core.base.ExtrasActivity;

/**
 * A banner section's list, opened with its "section" and "title".
 */
public class BannerListActivity extends ExtrasActivity {
}
