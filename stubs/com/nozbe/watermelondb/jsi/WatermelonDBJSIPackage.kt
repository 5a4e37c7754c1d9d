// Stand-in for WatermelonDB's JSI package.
package com.nozbe.watermelondb.jsi

class WatermelonDBJSIPackage : com.facebook.react.ReactPackage
