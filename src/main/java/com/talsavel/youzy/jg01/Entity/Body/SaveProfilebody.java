/*
 * An empty class with no fields or methods, so it holds nothing.
 */
package com.talsavel.youzy.jg01.Entity.Body;

public class SaveProfilebody {
}
