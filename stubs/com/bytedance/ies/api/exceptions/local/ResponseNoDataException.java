// Stand-in for the maker's API client exception (com.bytedance.ies.api): the response JSON has no data.
package com.bytedance.ies.api.exceptions.local;

public class ResponseNoDataException extends Exception {
}
