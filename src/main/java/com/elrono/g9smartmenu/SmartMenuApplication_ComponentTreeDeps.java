/*
 * Declares an empty final class with no members or state.
 */
package com.elrono.g9smartmenu;

public final class SmartMenuApplication_ComponentTreeDeps {
}
