package priverex.cpbka.core;

import priverex.cpbka.core.base.ExtrasActivity;

/**
 * The guide for new users.
 */
public class GuideActivity extends ExtrasActivity {
}
