package priverex.cpbka.cmp;

import priverex.cpbka.core.base.ExtrasActivity;

/**
 * A product's detail: the ware as JSON under "data", or its "sid", "fcode" and "shop_type".
 */
public class DetailActivity extends ExtrasActivity {
}
