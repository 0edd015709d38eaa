/*
 * Declares an empty interface with no members for the shared records view.
 */
package com.hh.rnhealthhub.features.sharedrecords.ui.view

interface ISharedRecordsView
