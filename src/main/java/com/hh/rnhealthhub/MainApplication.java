package com.hh.rnhealthhub;

/**
 * This is the android main application class
 */
public class MainApplication extends HealthHubApplication {
}
