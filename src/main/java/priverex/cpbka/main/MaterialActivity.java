package priverex.cpbka.main;

import priverex.cpbka.core.base.ExtrasActivity;

/**
 * A material's goods, opened from a home cell with its "mid" and "title".
 */
public class MaterialActivity extends ExtrasActivity {
}
