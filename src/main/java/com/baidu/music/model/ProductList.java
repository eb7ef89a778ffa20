/*
 * Reads product details from "result.product" into the products list, with no effect when either
 * key is absent.
 */
package com.baidu.music.model;

import FenleRen.JsonListParser;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProductList extends BaseObject {

    public List<Product> products;

    @Override
    public long calculateMemSize() {
        long memSize = 0;
        return memSize;
    }

    @Override
    protected void parse(JSONObject __json) {
        if (__json.has("result")) {
            JSONObject json_records = __json.optJSONObject("result");

            if (json_records.has("product")) {
                // The name, type and desc are set on this instance before it is handed to
                // parseList along with the "detail" array.
                Product product = new Product();
                JSONObject json_product = json_records.optJSONObject("product");

                product.name = json_product.optString("name");
                product.type = json_product.optString("type");
                product.desc = json_product.optString("desc");

                JSONArray detail_array = json_product.optJSONArray("detail");
                new JsonListParser<>();
                products = JsonListParser.parseList(detail_array, product);
            }
        }
    }
}
