package priverex.cpbka.cmp;

import priverex.cpbka.core.base.ExtrasActivity;

/**
 * Search results for the "keyword" it is opened with.
 */
public class SearchActivity extends ExtrasActivity {
}
