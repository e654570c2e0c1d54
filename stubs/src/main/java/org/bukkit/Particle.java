// Stand-in for the Bukkit server API.
package org.bukkit;

public enum Particle { HEART, FLAME, END_ROD }
