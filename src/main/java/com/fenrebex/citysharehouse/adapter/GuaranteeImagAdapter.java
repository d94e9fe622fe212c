package com.fenrebex.citysharehouse.adapter;

/**
 * The repair screen's photo grid; GuaranteeActivity keeps a field of this type but shows its photos
 * through FeedBackImageAdapter.
 */
public class GuaranteeImagAdapter {
}
