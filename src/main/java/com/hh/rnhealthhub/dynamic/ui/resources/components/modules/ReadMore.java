package com.hh.rnhealthhub.dynamic.ui.resources.components.modules;

import com.hh.rnhealthhub.dynamic.ui.resources.layout.BaseComponent;

/**
 * Component Details Of Read More.
 */

public class ReadMore extends BaseComponent {
}
