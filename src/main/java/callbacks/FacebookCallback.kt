package callbacks

import loginflow.LoginListener

/** A screen that takes the result of the Facebook login. */
interface FacebookCallback : LoginListener
