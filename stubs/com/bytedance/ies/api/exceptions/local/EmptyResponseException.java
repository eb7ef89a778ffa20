// Stand-in for the maker's API client exception (com.bytedance.ies.api): the response body is empty.
package com.bytedance.ies.api.exceptions.local;

public class EmptyResponseException extends Exception {
}
