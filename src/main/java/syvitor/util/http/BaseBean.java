/*
 * Empty base type that lets OnNetListener callbacks carry any response bean, such as LoginBean.
 */
package syvitor.util.http;

public class BaseBean {

}
