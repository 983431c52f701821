/*
 * A marker interface with no members; implementing it adds no behaviour.
 */
package com.alvora.tbapp.features.activation.update.models

interface InputValidator
