/*
 * An empty class marked with BindingBuildInfo, with no fields or methods.
 */
package com.hh.rnhealthhub;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {}
