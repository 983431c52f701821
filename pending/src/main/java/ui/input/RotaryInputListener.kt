package ui.input

import node.DelegatableNode

/**
 * Marker type that declares no members beyond those of DelegatableNode.
 */
interface RotaryInputListener : DelegatableNode
