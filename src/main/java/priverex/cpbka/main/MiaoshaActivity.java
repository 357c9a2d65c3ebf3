package priverex.cpbka.main;

import priverex.cpbka.core.base.ExtrasActivity;

/**
 * The flash-sale page.
 */
public class MiaoshaActivity extends ExtrasActivity {
}
