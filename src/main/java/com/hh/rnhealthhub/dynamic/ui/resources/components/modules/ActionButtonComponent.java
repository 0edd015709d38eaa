package com.hh.rnhealthhub.dynamic.ui.resources.components.modules;

import com.hh.rnhealthhub.dynamic.ui.resources.layout.BaseComponent;

/**
 * Component Details Of Action Button
 */

public class ActionButtonComponent extends BaseComponent {
}
