package com.dh.bluelock.util;

import java.util.HashMap;

/** A table of codes by name for AccessCodes. */
final class CodeLookupMap extends HashMap {
}
