// Stand-in for a JSON library's entry class (obfuscated name): the app constructs it and never uses it.
package com.google.a;

public class j {
}
