package com.mh.es;

/** A class to store a dependency tree for the components in Hilt. */
class App_ComponentTreeDeps {
}
