package priverex.cpbka.main;

import priverex.cpbka.core.base.ExtrasActivity;

/**
 * The baby goods page.
 */
public class BabyActivity extends ExtrasActivity {
}
