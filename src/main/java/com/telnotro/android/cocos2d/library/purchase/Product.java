/*
 * Holds one purchasable item; only id is set by the constructor.
 */
package com.telnotro.android.cocos2d.library.purchase;

public class Product {
	public String title;
	public String id;
	public float price;
	
	public Product(String id) {
		this.id = id;
	}
}
