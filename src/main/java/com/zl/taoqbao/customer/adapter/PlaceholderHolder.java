/*
 * An empty class with no fields, constructors or methods of its own.
 */
package com.zl.taoqbao.customer.adapter;

class PlaceholderHolder {
}
