// Stands in for Baidu's walking/riding navigation SDK (its route engine can't be had here).
package com.baidu.mapapi.bikenavi.model;

/** Turn kinds of a route guide point, indexed by the engine's type code. */
public enum RouteGuideKind {
    NULL, FRONT, RIGHT_FRONT, RIGHT, RIGHT_BACK, BACK, LEFT_BACK, LEFT, LEFT_FRONT
}
