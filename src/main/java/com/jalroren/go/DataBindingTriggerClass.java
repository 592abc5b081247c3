/*
 * Declares an empty public class that has no fields, constructors or methods.
 */
package com.jalroren.go;

public class DataBindingTriggerClass {

}
