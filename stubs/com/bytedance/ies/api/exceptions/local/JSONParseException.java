// Stand-in for the maker's API client exception (com.bytedance.ies.api): the response is not the JSON expected.
package com.bytedance.ies.api.exceptions.local;

public class JSONParseException extends Exception {
}
