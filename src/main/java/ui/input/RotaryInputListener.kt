/*
 * Marker interface for rotary input; it adds no members to DelegatableNode.
 */
package ui.input

import androidx.compose.ui.node.DelegatableNode

interface RotaryInputListener : DelegatableNode
