package priverex.cpbka.cmp;

import priverex.cpbka.core.base.ExtrasActivity;

/**
 * One goods video, opened with the goods item as JSON under "data".
 */
public class VideoDetailActivity extends ExtrasActivity {
}
