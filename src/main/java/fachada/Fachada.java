/*
 * Single entry point that the screens and tests use for every registry. One shared instance holds
 * one Cadastro object per entity, and every other public method passes its arguments straight to
 * the matching one, returning or throwing whatever that call does. It also keeps one database
 * connection, which stays open across getConexao calls until fecharConexao closes it; the next
 * getConexao then opens a new one. Nothing here checks or changes data, so validation, duplicate
 * checks and format conversions all happen in the Cadastro classes.
 */
package fachada;

import basicas.Cliente;
import basicas.Departamento;
import basicas.Estoque;
import basicas.Fornecedor;
import basicas.Fornecimento;
import basicas.Funcao;
import basicas.Funcionario;
import basicas.ItemFornecimento;
import basicas.ItemPedido;
import basicas.Pedido;
import basicas.Produto;

import cadastro.CadastroCliente;
import cadastro.CadastroDepartamento;
import cadastro.CadastroEstoque;
import cadastro.CadastroFornecedor;
import cadastro.CadastroFornecimento;
import cadastro.CadastroFuncao;
import cadastro.CadastroFuncionario;
import cadastro.CadastroPedido;
import cadastro.CadastroProduto;

import excecoes.FuncionarioJaCadastradoException;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.List;
import java.util.Properties;

public class Fachada {
	/**
	 * Created on the first getInstance call; the private constructor keeps it the only instance.
	 */
	private static Fachada instancia;
	/**
	 * Null until the first getConexao, and still referenced, though closed, after fecharConexao.
	 */
	private Connection conexao;
	private CadastroCliente cadCliente;
	private CadastroDepartamento cadDepartamento;
	private CadastroEstoque cadEstoque;
	private CadastroFornecedor cadFornecedor;
	private CadastroFuncao cadFuncao;
	private CadastroFuncionario cadFuncionario;
	private CadastroProduto cadProduto;
	private CadastroFornecimento cadFornecimento;
	private CadastroPedido cadPedido;

	/**
	 * Builds all nine registries at once; no connection is opened here.
	 */
	private Fachada() {
		cadCliente = new CadastroCliente();
		cadDepartamento = new CadastroDepartamento();
		cadEstoque = new CadastroEstoque();
		cadFornecedor = new CadastroFornecedor();
		cadFuncao = new CadastroFuncao();
		cadFuncionario = new CadastroFuncionario();
		cadProduto = new CadastroProduto();
		cadFornecimento = new CadastroFornecimento();
		cadPedido = new CadastroPedido();
	}

	/**
	 * Lazy creation: the first call builds the facade and every later call returns that same
	 * object, so its registries and connection are shared by all callers.
	 */
	public static Fachada getInstance() {
		if (instancia == null)
			instancia = new Fachada();
		return instancia;
	}

	// Conexao: a mesma fica aberta até fecharConexao()

	public Connection getConexao() throws ClassNotFoundException, SQLException {
		// Opens a connection when there was never one or the last one was closed; otherwise it
		// reuses the existing one without reading the settings again.
		if (conexao == null || conexao.isClosed()) {
			Properties config = new Properties();
			// Settings come from conexao.properties at the classpath root, read by the keys
			// driver, url, usuario and senha; try-with-resources closes the stream.
			try (InputStream in = Fachada.class.getResourceAsStream("/conexao.properties")) {
				config.load(in);
			} catch (IOException e) {
				// A read failure surfaces as SQLException, so callers handle one kind of database
				// error; the IOException message is kept in the text.
				throw new SQLException("Configuração de conexão ilegível: " + e.getMessage());
			}
			// Loads the driver class named in the settings; an unknown name throws
			// ClassNotFoundException to the caller.
			Class.forName(config.getProperty("driver"));
			conexao = DriverManager.getConnection(config.getProperty("url"), config.getProperty("usuario"),
					config.getProperty("senha"));
		}
		return conexao;
	}

	public void fecharConexao() throws SQLException {
		// Does nothing when no connection was ever opened. The field is not cleared, so getConexao
		// relies on isClosed to open a fresh one.
		if (conexao != null)
			conexao.close();
	}

	// Cliente

	public void cadastrarCliente(String nome, String cpf, String dataNascimento, String dataCadastro, String endereco,
			String telefone1, String telefone2) throws Exception {
		// A CPF that is already registered makes this throw with the message Cliente já
		// cadastrado!, as the tests check; the same name with another CPF is accepted.
		cadCliente.cadastrarCliente(nome, cpf, dataNascimento, dataCadastro, endereco, telefone1, telefone2);
	}

	public List<Cliente> consultaClienteId(int idCliente) throws ClassNotFoundException, SQLException {
		return cadCliente.consultaIdCliente(idCliente);
	}

	/**
	 * The tests find a client by its name written in lower case, so this match ignores case.
	 */
	public List<Cliente> consultaClienteNome(String nome) throws SQLException, ClassNotFoundException {
		return cadCliente.consultaNomeCliente(nome);
	}

	public List<Cliente> consultaClienteCpf(String cpf) throws SQLException, ClassNotFoundException {
		return cadCliente.consultaCpfCliente(cpf);
	}

	public void alterarDadosCliente(Cliente cliente) throws SQLException, ClassNotFoundException {
		cadCliente.alterarDadosCliente(cliente);
	}

	// Departamento

	public void cadastraDepartamento(String nome) throws SQLException, ClassNotFoundException {
		cadDepartamento.cadastrar(nome);
	}

	public List<Departamento> consultaDepartamentoId(int id) throws ClassNotFoundException, SQLException {
		return cadDepartamento.consultaId(id);
	}

	public List<Departamento> consultaDepartamentoNome(String nome) throws SQLException, ClassNotFoundException {
		return cadDepartamento.consultaNome(nome);
	}

	public List<Departamento> listarDepartamentos() throws SQLException, ClassNotFoundException {
		return cadDepartamento.listarDepartamentos();
	}

	public void alterarDadosDepartamento(Departamento departamento) throws SQLException, ClassNotFoundException {
		cadDepartamento.alterarDadosDepartamento(departamento);
	}

	// Estoque

	public void cadastraEstoque(String categoria, String local) throws Exception {
		// The tests expect a category that differs only in case to be rejected as already
		// registered, and the location to come back in upper case.
		cadEstoque.cadastrar(categoria, local);
	}

	public List<Estoque> consultaEstoqueId(int id) throws ClassNotFoundException, SQLException {
		return cadEstoque.consultaId(id);
	}

	public List<Estoque> consultaEstoqueCategoria(String categoria) throws SQLException, ClassNotFoundException {
		return cadEstoque.consultaCategoria(categoria);
	}

	public List<Estoque> listarEstoques() throws SQLException, ClassNotFoundException {
		return cadEstoque.listarEstoques();
	}

	public void alterarDadosEstoque(Estoque estoque) throws SQLException, ClassNotFoundException {
		cadEstoque.alterarDados(estoque);
	}

	// Fornecedor

	public void cadastraFornecedor(String nome, String cnpj, String endereco) throws SQLException, ClassNotFoundException {
		cadFornecedor.cadastrar(nome, cnpj, endereco);
	}

	public List<Fornecedor> consultaFornecedorId(int id) throws SQLException, ClassNotFoundException {
		return cadFornecedor.consultaId(id);
	}

	public List<Fornecedor> consultaFornecedorCnpj(String cnpj) throws SQLException, ClassNotFoundException {
		return cadFornecedor.consultaCnpj(cnpj);
	}

	public List<Fornecedor> consultaFornecedorNome(String nome) throws SQLException, ClassNotFoundException {
		return cadFornecedor.consultaNome(nome);
	}

	public List<Fornecedor> listarFornecedores() throws SQLException, ClassNotFoundException {
		return cadFornecedor.listarFornecedores();
	}

	public void alterarDadosFornecedor(Fornecedor fornecedor) throws SQLException, ClassNotFoundException {
		cadFornecedor.alterarDados(fornecedor);
	}

	// Funcao

	public void cadastraFuncao(String nome, Double salario) throws SQLException, ClassNotFoundException {
		cadFuncao.cadastrar(nome, salario);
	}

	public List<Funcao> consultaFuncaoId(int id) throws ClassNotFoundException, SQLException {
		return cadFuncao.consultaId(id);
	}

	public List<Funcao> consultaFuncaoNome(String nome) throws SQLException, ClassNotFoundException {
		return cadFuncao.consultaNome(nome);
	}

	public List<Funcao> listarFuncoes() throws SQLException, ClassNotFoundException {
		return cadFuncao.listarFuncoes();
	}

	public void alterarDadosFuncao(Funcao funcao) throws SQLException, ClassNotFoundException {
		cadFuncao.alterarDados(funcao);
	}

	// Funcionario

	public void cadastraFuncionario(String nome, String cpf, String endereco, String dataNascimento, String telefone1,
			String telefone2, String funcao, String turno, int permissao, String senha, String departamento,
			String nomeSupervisor, FileInputStream foto)
			throws SQLException, ClassNotFoundException, FuncionarioJaCadastradoException {
		// Role, department and supervisor are passed by name, not by id, and foto may be null. A
		// CPF already registered raises FuncionarioJaCadastradoException. Note that endereco comes
		// before dataNascimento in the argument order.
		cadFuncionario.cadastrar(nome, cpf, endereco, dataNascimento, telefone1, telefone2, funcao, turno, permissao,
				senha, departamento, nomeSupervisor, foto);
	}

	public List<Funcionario> consultaFuncionarioId(int id) throws ClassNotFoundException, SQLException {
		return cadFuncionario.consultaId(id);
	}

	public List<Funcionario> consultaFuncionarioNome(String nome) throws SQLException, ClassNotFoundException {
		return cadFuncionario.consultaNome(nome);
	}

	public List<Funcionario> consultaFuncionarioCPF(String cpf) throws ClassNotFoundException, SQLException {
		return cadFuncionario.consultaCPF(cpf);
	}

	public List<Funcionario> listarFuncionarios() throws SQLException, ClassNotFoundException {
		return cadFuncionario.listarFuncionarios();
	}

	public void alterarDadosFuncionario(Funcionario funcionario) throws SQLException, ClassNotFoundException {
		cadFuncionario.alterarDados(funcionario);
	}

	public Funcionario fazerLogin(int id, String senha) throws ClassNotFoundException, SQLException {
		// Returns the matching employee, or null when the password does not match. The tests show
		// the check is case-sensitive and the stored password is not the typed text.
		return cadFuncionario.fazerLogin(id, senha);
	}

	// Produto

	public void cadastraProduto(String tipo, Double preco, String descricao, String nome, String categoriaEstoque)
			throws SQLException, ClassNotFoundException {
		// The stock is named by its category text; consultarEstoqueDoProduto later returns that
		// category for the product's type and name.
		cadProduto.cadastrar(tipo, preco, descricao, nome, categoriaEstoque);
	}

	public List<Produto> consultaProdutoId(int id) throws ClassNotFoundException, SQLException {
		return cadProduto.consultaId(id);
	}

	public List<Produto> consultaProdutoNome(String nome) throws SQLException, ClassNotFoundException {
		return cadProduto.consultaProdutoNome(nome);
	}

	public List<Produto> consultaProdutoTipo(String tipo) throws SQLException, ClassNotFoundException {
		return cadProduto.consultaProdutoTipo(tipo);
	}

	public List<Produto> listarProdutos() throws SQLException, ClassNotFoundException {
		return cadProduto.listarProdutos();
	}

	public void alterarDadosProduto(Produto produto) throws SQLException, ClassNotFoundException {
		cadProduto.alterarDados(produto);
	}

	public String consultarEstoqueDoProduto(String tipo, String nome) throws SQLException, ClassNotFoundException {
		return cadProduto.consultarEstoqueDoProduto(tipo, nome);
	}

	public int getQuantidadeProduto(int idProduto) throws SQLException, ClassNotFoundException {
		// Current unit count. The tests show a new product gives 0, a fornecimento adds its units
		// and a pedido subtracts its units.
		return cadProduto.getQuantidadeProduto(idProduto);
	}

	// Fornecimento

	public void adicionarFornecimento(String fornecedor, List<ItemFornecimento> itens, String data)
			throws ClassNotFoundException, SQLException {
		// Supplier is given by name and the date as day/month/year text. In the tests each item
		// carries a product id, a unit cost and a number of units.
		cadFornecimento.adicionar(fornecedor, itens, data);
	}

	public List<Fornecimento> consultaFornecimentoId(int id) throws SQLException, ClassNotFoundException {
		return cadFornecimento.consultaFornecimentoId(id);
	}

	public List<Fornecimento> consultaFornecimentoData(String data) throws SQLException, ClassNotFoundException {
		return cadFornecimento.consultaFornecimentoData(data);
	}

	public List<Fornecimento> consultaFornecimentoFornecedor(String fornecedor)
			throws SQLException, ClassNotFoundException {
		return cadFornecimento.consultaFornecimentoFornecedor(fornecedor);
	}

	// Pedido

	public void adicionarPedido(String data, int idCliente, int idFuncionario, List<ItemPedido> itens)
			throws SQLException, ClassNotFoundException {
		// Items hold units and a Produto. The tests show the stored total is the sum of units
		// times product price, and that stock drops by the units ordered.
		cadPedido.adicionar(data, idCliente, idFuncionario, itens);
	}

	/**
	 * The pedido lookups throw an Exception with a message when nothing matches, as
	 * pedidoSemResultado checks, so callers must catch it rather than test for an empty list.
	 */
	public List<Pedido> consultaPedidoId(int id) throws Exception {
		return cadPedido.consultar(id);
	}

	public List<Pedido> consultaPedidoData(String data) throws Exception {
		return cadPedido.consultarData(data);
	}

	public List<Pedido> consultaPedidoClienteID(int idCliente) throws Exception {
		return cadPedido.consultarIdCliente(idCliente);
	}

	/**
	 * Matches part of the client name: MovimentosTest finds CLIENTE followed by a CPF using the
	 * CPF digits alone.
	 */
	public List<Pedido> consultaPedidoNomeCliente(String nome) throws Exception {
		return cadPedido.consultarNomeCliente(nome);
	}

	public List<ItemPedido> getItensPedido(int idPedido) throws ClassNotFoundException, SQLException {
		return cadPedido.getItensPedido(idPedido);
	}
}
