/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.talsavel.youzy.jg01.Entity.User;

public class MobileOnlyDto {
}
