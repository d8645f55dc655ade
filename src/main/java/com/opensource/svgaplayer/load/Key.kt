// Stand-in for SVGAPlayer (com.opensource.svgaplayer): not the real SDK; the key one loaded animation is cached and traced under.
package com.opensource.svgaplayer.load

class Key
