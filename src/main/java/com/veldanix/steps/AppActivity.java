package com.veldanix.steps;

import java.util.ArrayList;

import com.telnotro.android.cocos2d.library.Application;
import com.telnotro.android.cocos2d.library.purchase.Product;

/**
 * The game's launcher activity: the origin class that the library asks for.
 */
public class AppActivity extends Application {

    @Override
    public String getGoogleServicesID() {
        return getString(R.string.google);
    }

    @Override
    public int getGoogleServicesIconID() {
        return R.drawable.icon;
    }

    @Override
    public ArrayList<Product> getProducts() {
        ArrayList<Product> products = new ArrayList<Product>();
        products.add(new Product("com.veldanix.steps.premium"));
        return products;
    }

    /**
     * Implemented by the game's native core.
     */
    @Override
    public native void nativeCall(String instructions);
}
