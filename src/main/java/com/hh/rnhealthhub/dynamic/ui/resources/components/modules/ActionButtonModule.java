package com.hh.rnhealthhub.dynamic.ui.resources.components.modules;

import com.hh.rnhealthhub.dynamic.ui.resources.layout.BaseModule;

/**
 * Action Button Bean Component.
 */

public class ActionButtonModule extends BaseModule {
}
