package priverex.cpbka.cmp;

import priverex.cpbka.core.base.ExtrasActivity;

/**
 * The goods video list.
 */
public class VideoListActivity extends ExtrasActivity {
}
