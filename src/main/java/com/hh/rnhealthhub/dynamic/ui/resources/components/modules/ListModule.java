package com.hh.rnhealthhub.dynamic.ui.resources.components.modules;

import com.hh.rnhealthhub.dynamic.ui.resources.layout.BaseModule;

/**
 * List Module Bean.
 */

public class ListModule extends BaseModule {
}
