/*
 * Carousel item marker type; it adds nothing to the base module-item fields.
 */
package com.hh.rnhealthhub.dynamic.ui.resources.components.modules.module.items;

public class CarouselModuleItem extends BaseModuleItem{
}
