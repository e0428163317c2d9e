/*
 * Declares the single injection entry point for a SearchActivity instance.
 */
package com.mh.es.ui.activity;

public interface SearchActivity_GeneratedInjector {
  void injectSearchActivity(SearchActivity searchActivity);
}
