// Stand-in for SVGAPlayer (com.opensource.svgaplayer): not the real SDK; a decoded animation (none is ever decoded here).
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
}
