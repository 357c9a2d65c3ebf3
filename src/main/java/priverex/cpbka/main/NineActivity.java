package priverex.cpbka.main;

import priverex.cpbka.core.base.ExtrasActivity;

/**
 * The 9.9 goods page.
 */
public class NineActivity extends ExtrasActivity {
}
