package com.hh.rnhealthhub.components.listeners;

/**
 * Interface that must be implemented by components with views
 * that can be rebranded.
 */
public interface BrandDependent {

    /**
     * allows component to apply specified rebranding. Components
     * can rebrand themselves.
     */
    void applyBrandChanges();
}
